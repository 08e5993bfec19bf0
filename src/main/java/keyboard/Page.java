/*
 * Two keyboard pages; KeyboardAction kind 0 switches between them.
 */
package keyboard;

public enum Page {
   Page0,
   Page1,
}
