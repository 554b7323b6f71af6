/*
 * Empty class with no fields or methods, carrying no data.
 */
package chatmodel;

public class ChatPlaceholderC {
}
