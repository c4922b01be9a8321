/*
 * A single-method contract that formats a long value using a mode and two strings.
 */
package unnamed;

public interface StringFormatter {
	String format(long value, int mode, String first, String second);
}
