/*
 * Empty final class with no members.
 */
package com.jaltezo.flashlight;

public final class ResourceHolder {
}
