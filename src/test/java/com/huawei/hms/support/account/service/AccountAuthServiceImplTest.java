/*
 * Checks which remote call an account-auth service writes for sign-out, silent sign-in and revoke.
 * It uses a subclass that logs each call's URI and simple class name and then passes the call on.
 * Touch flag 1 with no account name is expected to use the hwid URIs. Touch flag 2 with an account
 * name is expected to use the account URIs, and its silent sign-in class changes from d to c. A
 * second test makes params serialisation throw and expects silent sign-in and revoke to fail with
 * status 2015 while nothing reaches doWrite.
 */
package com.huawei.hms.support.account.service;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import cafebabe.HmsTask;

import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.AnyClient;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.support.account.request.AccountAuthParams;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class AccountAuthServiceImplTest {
    /**
     * Empty scope set, shared by both routing cases so that only the touch flag and the account
     * name differ.
     */
    private static final AccountAuthParams PARAMS = new AccountAuthParams(Collections.emptySet());

    @Test
    public void touchFlagTwoSelectsAccountInterfacesAndAnAccountNameSelectsTheTokenCall() {
        Recording hwid = new Recording(PARAMS, 1);
        hwid.signOut();
        hwid.silentSignIn();
        hwid.cancelAuthorization();
        // Log entries are joined by commas in call order, each written as URI, a space, and the
        // call's simple class name.
        assertEquals("hwid.signout e,hwid.silentSignIn d,hwid.revokeAccess a_2", hwid.written());

        Recording account = new Recording(PARAMS, "user@example.com", 2);
        account.signOut();
        account.silentSignIn();
        account.cancelAuthorization();
        assertEquals("account.signout e,account.silentSignIn c,account.revokeAccess a_2", account.written());
    }

    @Test
    public void aRequestThatCannotBeSerialisedFailsWith2015WithoutBeingSent() {
        AccountAuthParams broken = new AccountAuthParams(Collections.emptySet()) {
            @Override
            public JSONObject toJsonObject() throws JSONException {
                throw new JSONException("bad scope");
            }
        };
        Recording service = new Recording(broken, 2);
        // signOut is left out here; only silentSignIn and cancelAuthorization are expected to fail
        // with 2015.
        assertEquals(2015, failureCode(service.silentSignIn()));
        assertEquals(2015, failureCode(service.cancelAuthorization()));
        // An empty log shows that neither failing request reached doWrite.
        assertEquals("", service.written());
    }

    /**
     * Reads the status code through a failure listener and expects it to run at once on the
     * already-failed task. If the listener did not run, failure[0] would stay null and the return
     * line would throw NullPointerException.
     */
    private static int failureCode(HmsTask<?> task) {
        assertFalse(task.isSuccessful());
        assertNull(task.getResult());
        ApiException[] failure = new ApiException[1];
        task.addOnFailureListener(error -> failure[0] = (ApiException) error);
        return failure[0].getStatusCode();
    }

    /**
     * Keeps the URI and call type of every call the service writes, in order.
     */
    private static final class Recording extends AccountAuthServiceImpl {
        private final List<String> calls = new ArrayList<>();

        Recording(AccountAuthParams params, int appTouchFlag) {
            // The fixed 0 argument is the same in both constructors, so only the params, account
            // name and touch flag vary between cases.
            super((Context) RuntimeEnvironment.getApplication(), params, 0, appTouchFlag);
        }

        Recording(AccountAuthParams params, String accountName, int appTouchFlag) {
            super((Context) RuntimeEnvironment.getApplication(), params, accountName, 0, appTouchFlag);
        }

        @Override
        public <TResult, TClient extends AnyClient> HmsTask<TResult> doWrite(TaskApiCall<TClient, TResult> call) {
            // Records the call before delegating, so the log order follows the write order and the
            // real call still runs.
            calls.add(call.getUri() + " " + call.getClass().getSimpleName());
            return super.doWrite(call);
        }

        String written() {
            return String.join(",", calls);
        }
    }
}
