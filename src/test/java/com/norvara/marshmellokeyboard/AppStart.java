/*
 * Launches the app under Robolectric the way the system would and prints what each stage shows. It
 * resolves the launcher activity from the package manager's launch intent and prints the text of
 * its views. It then advances the main looper 2500 ms so the splash starts its successor, builds
 * that activity and prints its labels. Finally it creates the first service answering the
 * input-method action, binds it to a new EditText and types two keys. The stages depend on order:
 * the next activity exists only after the looper is advanced, and typing reaches the field only
 * after startInput has bound it.
 */
package com.norvara.marshmellokeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android would (README: the start command), printing what
 * each step brings up. Not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives the activity through create, start and resume, so its layout is inflated
        // before findViewById is called.
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launcher activity " + splash.getLocalClassName() + " shows:");
        print(splash.findViewById(android.R.id.content));
        // Running the main looper's virtual clock forward executes delayed posts due within 2500
        // ms; without it no next activity has been started and next would be null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));

        // getNextStartedActivity removes the intent from the shadow's queue, so a second call
        // would not return it again.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println("After 2500 ms the splash finishing: " + splash.isFinishing() + "; started " + main.getLocalClassName() + " with buttons:");
        print(main.findViewById(R.id.ConstraintLayout1));

        // The first service that handles the input-method action is taken; get(0) throws if the
        // manifest declares none.
        String service = app.getPackageManager()
                .queryIntentServices(new Intent("android.view.InputMethod"), 0).get(0).serviceInfo.name;
        InputMethodService ime = (InputMethodService) Robolectric.buildService(
                Class.forName(service).asSubclass(Service.class)).create().get();
        EditText field = new EditText(app);
        EditorInfo editorInfo = new EditorInfo();
        // Starting input before the view is created makes the field's connection the service's
        // current one, which is where later onKey calls write.
        ime.onCreateInputMethodInterface().startInput(field.onCreateInputConnection(editorInfo), editorInfo);
        KeyboardView view = (KeyboardView) ime.onCreateInputView();
        ime.setInputView(view);
        ime.onStartInputView(editorInfo, false);
        // getCreatedFromResId yields the resource id the background drawable was inflated from,
        // which is then turned back into its resource entry name.
        System.out.println("Input method " + service + " shows " + view.getClass().getSimpleName() + " on "
                + app.getResources().getResourceEntryName(shadowOf(view.getBackground()).getCreatedFromResId())
                + " with " + view.getKeyboard().getKeys().size() + " keys");
        // Characters are passed as plain key codes to the service's listener; for example 'h' is
        // 104, and the field should read "hi" afterwards.
        for (int code : new int[] {'h', 'i'}) {
            ((KeyboardView.OnKeyboardActionListener) ime).onKey(code, null);
        }
        System.out.println("Typed into the bound field: " + field.getText());
    }

    /**
     * Walks the view tree depth-first and prints the text of each TextView leaf, which includes
     * Buttons and EditTexts; groups print nothing themselves and other views are skipped.
     */
    private static void print(View view) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView) {
            System.out.println("  " + ((TextView) view).getText());
        }
    }
}
