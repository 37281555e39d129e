// Stand-in for authlib's GameProfile, which cannot be had here: the mod names only the type.
package com.mojang.authlib;

/**
 * Empty here; authlib's GameProfile holds an id and a name.
 */
public class GameProfile {
}
