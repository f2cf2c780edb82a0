/*
 * Runs three tasks through the runner with one shared callback that logs each call. A returned
 * value reaches onSuccess, a CancellationException reaches onCancel, and another exception reaches
 * onFailure with its message, once per run.
 */
package cafebabe;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CancellationException;

import org.junit.Test;

public class FutureTaskRunnerTest {
    @Test
    public void exactlyOneOfSuccessCancelOrFailureIsReported() {
        List<String> events = new ArrayList<>();
        TaskCallback callback = new TaskCallback() {
            @Override
            public void onSuccess(Object result) {
                events.add("success:" + result);
            }

            @Override
            public void onCancel() {
                events.add("cancel");
            }

            @Override
            public void onFailure(Exception exception) {
                events.add("failure:" + exception.getMessage());
            }
        };

        new FutureTaskRunner(callback, () -> 42).run();
        new FutureTaskRunner(callback, () -> { throw new CancellationException(); }).run();
        new FutureTaskRunner(callback, () -> { throw new IOException("io"); }).run();

        // Every event is already logged once the runs return, in run order, so each run calls its
        // callback before returning.
        assertEquals(Arrays.asList("success:42", "cancel", "failure:io"), events);
    }
}
