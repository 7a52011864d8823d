/*
 * Declares three operations, each taking a string and an int length.
 */
package app.text;

public interface TextTransformer {

    String truncate(String text, int len);
    String format(String text, int len);
    String pad(String text, int len);
}
