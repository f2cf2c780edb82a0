/*
 * A Gson type token for List<String>, so JSON arrays can be read as string lists.
 */
package com.huawei.hiscenario;

import com.google.gson.reflect.TypeToken;
import com.huawei.wisescenario.fragment.create.ExecuteLogListActivity;

import java.util.List;

public class StringListToken extends TypeToken<List<String>> {
    public StringListToken(ExecuteLogListActivity executeLogListActivity) {}
}
