/*
 * Checks that UniqueData hands each observer a value only when it differs from the last value that
 * observer received, with null counted as a value like any other. The first test drives one
 * observer through repeats and nulls, then adds a second observer late and checks that the two
 * observers are tracked apart. The second test covers removal and null arguments. Each test builds
 * its own holder and lists, so the tests share no state.
 */
package com.huawei.smarthome.mvvm;

import com.huawei.smarthome.SmartHomeApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import androidx.lifecycle.Observer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = SmartHomeApp.class)
public class UniqueDataTest {
    @Test
    public void observersSeeAValueOnlyWhenItDiffersFromTheLastOneTheyGot() {
        UniqueData<String> name = new UniqueData<>();
        List<String> first = new ArrayList<>();
        Observer<String> firstObserver = first::add;
        name.observeForever(firstObserver);
        name.setValue("Ann");
        name.setValue("Ann");
        name.setValue("Bob");
        name.setValue(null);
        name.setValue(null);
        name.setValue("Bob");
        // Ann, Ann, Bob, null, null, Bob gives four deliveries: each repeat of the value just sent
        // is dropped, while null after Bob and Bob after null both count as changes.
        assertEquals(Arrays.asList("Ann", "Bob", null, "Bob"), first);

        // a later observer gets the current value once, even a null one, then only changes
        name.setValue(null);
        List<String> second = new ArrayList<>();
        name.observeForever(second::add);
        // The holder already holds null, so this call reaches neither observer; the first observer
        // got its null from the call made before the second one joined.
        name.setValue(null);
        name.setValue("Cy");
        // The second observer gets the current null once on registering, then only Cy.
        assertEquals(Arrays.asList(null, "Cy"), second);
        assertEquals(Arrays.asList("Ann", "Bob", null, "Bob", null, "Cy"), first);
    }

    @Test
    public void removingByTheOriginalObserverStopsItsUpdatesAndNullIsIgnored() {
        UniqueData<Integer> count = new UniqueData<>();
        List<Integer> seen = new ArrayList<>();
        Observer<Integer> observer = seen::add;
        count.observeForever(observer);
        // A null observer is accepted without an exception, and the hasObservers check at the end
        // shows it left no registration behind.
        count.observeForever(null);
        count.setValue(1);
        // Removal uses the same instance given to observeForever, so the value 2 never reaches the
        // list.
        count.removeObserver(observer);
        count.removeObserver(null);
        count.setValue(2);
        assertEquals(Arrays.asList(1), seen);
        assertFalse(count.hasObservers());
    }
}
