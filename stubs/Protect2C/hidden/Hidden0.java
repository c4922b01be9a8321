/*
 * Stand-in for the Protect2C protector runtime: the hidden static initialisers it ran for the
 * protected classes. Their static fields are initialised in Java again, so these have nothing to do.
 */
package Protect2C.hidden;

public final class Hidden0 {

    private Hidden0() {
    }

    public static void special_clinit_0_10(Class<?> clazz) {
    }

    public static void special_clinit_1_00(Class<?> clazz) {
    }
}
