/*
 * Tests the input method service end to end. It binds the service to an EditText through an
 * InputConnectionWrapper that records every sent KeyEvent and still forwards it, so both the
 * events and the field text can be checked. The service's keyboard view is read back from its
 * window, which lets tests see whether a restart replaced it. Preferences are written before
 * binding or restarting so that the service picks them up when it builds or rebuilds its keyboard.
 */
package com.norvara.marshmellokeyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyInputMethodServiceTest {

    private final MyInputMethodService service = Robolectric.buildService(MyInputMethodService.class).create().get();
    private final EditText field = new EditText(service);
    private final EditorInfo editorInfo = new EditorInfo();
    private final List<KeyEvent> sentKeys = new ArrayList<>();

    /** Binds the service to the field the way the system does, then brings up its view. */
    private KeyboardView bind() {
        // The wrapper's second argument, false, makes it non-mutable; every sendKeyEvent is
        // appended to sentKeys before being passed on to the field.
        service.onCreateInputMethodInterface().startInput(
                new InputConnectionWrapper(field.onCreateInputConnection(editorInfo), false) {
                    @Override
                    public boolean sendKeyEvent(KeyEvent event) {
                        sentKeys.add(event);
                        return super.sendKeyEvent(event);
                    }
                }, editorInfo);
        // The steps mirror the system's order: the view is created and installed before
        // onStartInputView runs.
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(editorInfo, false);
        return shownKeyboard();
    }

    private KeyboardView shownKeyboard() {
        // The view is taken from the window's inputArea rather than from a stored reference, so a
        // keyboard swapped in by onStartInputView is the one returned.
        return (KeyboardView) ((ViewGroup) service.getWindow().findViewById(android.R.id.inputArea)).getChildAt(0);
    }

    private void save(String file, String key, int value) {
        // apply() updates the in-memory preferences at once, so the next read within the same test
        // already sees the value.
        service.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    private int background(KeyboardView view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void viewIsBuiltFromSavedSizeAndTheme() {
        // Size 1 with theme 4 should yield background mk5 and keys 50 dp tall; at a density of 1.0
        // that is Math.round(50 * 1.0) = 50 px.
        save("sizeData", "sizekey", 1);
        save("themeData", "themekey", 4);
        save("scounterData", "scounterkey", 1);
        save("tcounterData", "tcounterkey", 4);

        KeyboardView view = bind();

        assertEquals(R.drawable.mk5, background(view));
        float density = service.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(50 * density), view.getKeyboard().getKeys().get(0).height);
    }

    @Test
    public void startRebuildsKeyboardOnlyWhenSavedChoiceChanged() {
        KeyboardView first = bind();
        assertEquals(R.drawable.mk1, background(first));
        // Shift is turned on before the restart so the test can check that it carries over to the
        // rebuilt keyboard.
        service.onKey(-1, null);

        // Restarting with unchanged preferences must keep the same view instance.
        service.onStartInputView(editorInfo, true);
        assertSame(first, shownKeyboard());

        // Changing all four values to 2 forces a new view with background mk3 and keys 40 dp tall,
        // and the shift state survives the rebuild.
        save("themeData", "themekey", 2);
        save("tcounterData", "tcounterkey", 2);
        save("sizeData", "sizekey", 2);
        save("scounterData", "scounterkey", 2);
        service.onStartInputView(editorInfo, true);

        KeyboardView rebuilt = shownKeyboard();
        assertNotSame(first, rebuilt);
        assertEquals(R.drawable.mk3, background(rebuilt));
        float density = service.getResources().getDisplayMetrics().density;
        assertEquals(Math.round(40 * density), rebuilt.getKeyboard().getKeys().get(0).height);
        assertTrue(rebuilt.isShifted());
    }

    @Test
    public void keysTypeIntoTheBoundField() {
        bind();
        service.onPress('h');
        // onPress vibrates for 20 ms.
        assertEquals(20, shadowOf((Vibrator) service.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());

        // Shift (-1) acts as a toggle rather than a one-shot: after h, shift makes i an uppercase
        // I, 1 is unaffected, the second shift turns it off and a stays lowercase, giving "hI1a".
        service.onKey('h', null);
        service.onKey(-1, null);
        service.onKey('i', null);
        service.onKey('1', null);
        service.onKey(-1, null);
        service.onKey('a', null);
        assertEquals("hI1a", field.getText().toString());

        // Delete (-5) removes one character before the cursor when nothing is selected; with
        // characters 0 to 2 selected it removes "hI" and leaves "1".
        service.onKey(-5, null);
        assertEquals("hI1", field.getText().toString());
        field.setSelection(0, 2);
        service.onKey(-5, null);
        assertEquals("1", field.getText().toString());

        // Enter (-4) is sent as a key-down and key-up pair through sendKeyEvent, which the wrapper
        // captures.
        service.onKey(-4, null);
        assertEquals(2, sentKeys.size());
        assertEquals(KeyEvent.ACTION_DOWN, sentKeys.get(0).getAction());
        assertEquals(KeyEvent.KEYCODE_ENTER, sentKeys.get(0).getKeyCode());
        assertEquals(KeyEvent.ACTION_UP, sentKeys.get(1).getAction());
        assertEquals(KeyEvent.KEYCODE_ENTER, sentKeys.get(1).getKeyCode());
    }

    @Test
    public void keyWithNoInputConnectionIsDropped() {
        // Without bind() there is no input connection, so the key is dropped without an exception
        // and the field stays empty.
        service.onKey('a', null);
        assertEquals("", field.getText().toString());
    }
}
