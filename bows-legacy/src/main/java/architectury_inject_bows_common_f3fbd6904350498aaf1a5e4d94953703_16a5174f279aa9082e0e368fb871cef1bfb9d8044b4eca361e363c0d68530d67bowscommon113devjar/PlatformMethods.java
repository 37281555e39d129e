/*
 * Reports the platform this build targets as a fixed string, returning "neoforge" on every call.
 */
package architectury_inject_bows_common_f3fbd6904350498aaf1a5e4d94953703_16a5174f279aa9082e0e368fb871cef1bfb9d8044b4eca361e363c0d68530d67bowscommon113devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
