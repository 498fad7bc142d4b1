/*
 * Two ordered levels, each declared with an int argument.
 */
package app.pay;

public enum Level {
   L0(0),
   L1(1);

   private Level(int value) {
   }
}
