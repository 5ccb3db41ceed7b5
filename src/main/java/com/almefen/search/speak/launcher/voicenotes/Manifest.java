/*
 * Holds one custom permission name as a constant, reachable as Manifest.permission.C2D_MESSAGE.
 */
package com.almefen.search.speak.launcher.voicenotes;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.almefen.search.speak.launcher.voicenotes.permission.C2D_MESSAGE";
    }

}
