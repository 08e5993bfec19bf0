/*
 * Coroutine body that replaces the job stored in a JobHolder. It takes out the old job, launches a
 * new coroutine that receives that old job, and publishes the new job unless another one got there
 * first.
 */
package input;

import concurrency.Coroutines;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.concurrent.atomic.AtomicReference;

public final class LaunchJobLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Holds the CoroutineScope passed to create; invokeSuspend reads it back when the body runs.
    */
   public Object result;
   public final JobHolder holder;

   public LaunchJobLambda(JobHolder holder, Continuation continuation) {
      super(2, continuation);
      this.holder = holder;
   }

   @Override
   public final Continuation create(Object value, Continuation continuation) {
      LaunchJobLambda r = new LaunchJobLambda(this.holder, continuation);
      r.result = value;
      return r;
   }

   @Override
   public Object invoke(Object scope, Object contination) {
      return ((LaunchJobLambda) this.create((CoroutineScope) scope, (Continuation) contination)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object arg0) {
      ResultKt.throwOnFailure(arg0);
      CoroutineScope scope = (CoroutineScope) this.result;
      JobHolder holder = this.holder;
      // Clearing the slot before launching leaves it empty, so the compare-and-set below can tell
      // whether another launch filled it in the meantime.
      Job oldJob = (Job) holder.pendingJob.getAndSet(null);
      AtomicReference atomicReference = holder.pendingJob;
      Job newJob = Coroutines.launch(scope, null, null, new JobCoroutine(oldJob, holder, null), 3);

      // Publish the new job only if no other job was installed in the meantime
      while (true) {
         if (atomicReference.compareAndSet(null, newJob)) {
            // True means this launch's job is now the published one.
            return true;
         }
         // If another job already sits in the slot, it is kept and false is returned; if the slot
         // was emptied between the two reads, the loop tries again.
         if (atomicReference.get() != null) {
            return false;
         }
      }
   }
}
