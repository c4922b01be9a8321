/*
 * Stand-in for the Protect2C protector runtime. The protector moved method bodies into a native
 * library that registered them with JNI; that library is gone and the protected methods have Java
 * bodies again, so there is nothing left to register.
 */
package Protect2C;

public final class Loader {

    private Loader() {
    }

    public static void registerNativesForClass(int classIndex, Class<?> clazz) {
    }
}
