package input;

import concurrency.AppDispatchers;
import concurrency.Coroutines;
import concurrency.RunningTask;
import concurrency.Task;

import continuation.ResumeHandle;

import core.Unit;

import coroutines.SuspendBlock;

import functions.ComposableFunction;

import icons.Icons;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Suspend block that starts a new job in place of the holder's pending job and tries to publish
 * it.
 */
public final class LaunchJobLambda extends SuspendBlock implements ComposableFunction {
   public Object result;
   public final JobHolder holder;

   public LaunchJobLambda(JobHolder holder, ResumeHandle continuation) {
      super(2, continuation);
      this.holder = holder;
   }

   @Override
   public final ResumeHandle create(Object value, ResumeHandle continuation) {
      // The scope passed in is kept in result and read back when invokeSuspend runs.
      LaunchJobLambda r = new LaunchJobLambda(this.holder, continuation);
      r.result = value;
      return r;
   }

   @Override
   public Object invoke(Object scope, Object contination) {
      return ((LaunchJobLambda) this.create((AppDispatchers) scope, (ResumeHandle) contination)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object arg0) {
      Icons.throwOnFailure(arg0);
      AppDispatchers scope = (AppDispatchers) this.result;
      JobHolder $this$activate = this.holder;
      // The old job is taken out and passed to the new coroutine, so only the new job can handle
      // it.
      Task oldJob = (Task) $this$activate.pendingJob.getAndSet(null);
      AtomicReference atomicReference = $this$activate.pendingJob;
      RunningTask newJob = Coroutines.launch(scope, null, null, new JobCoroutine(oldJob, $this$activate, null), 3);

      // Publish the new job only if no other job was installed in the meantime
      while (true) {
         // Returns true only if this job was stored; if another job is already stored, it returns
         // false and the new job stays running but is not published.
         if (atomicReference.compareAndSet(null, newJob)) {
            return true;
         }
         if (atomicReference.get() != null) {
            return false;
         }
      }
   }
}
