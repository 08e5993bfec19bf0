/*
 * Delivers a stored int to a target when run, so the delivery can be handed to an executor; kind 0
 * treats the target as an IntConsumer and every other kind as an IntResultHandler.
 */
package input;

import callbacks.IntResultHandler;

import java.util.function.IntConsumer;

public final class ConsumerRunnable implements Runnable {
   public final Object target;
   public final int kind;
   public final int intValue;

   public ConsumerRunnable(int intValue, int kind, Object target) {
      this.kind = kind;
      this.target = target;
      this.intValue = intValue;
   }

   @Override
   public void run() {
      switch (kind) {
         case 0 -> ((IntConsumer) target).accept(intValue);
         default -> ((IntResultHandler) target).handle(intValue);
      }
   }
}
