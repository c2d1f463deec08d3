/*
 * Base activity for chat screens. Its chatHandler is built with l_2.a in SYNCHRONIZED mode from a
 * LazyProvider and read through j_2.getValue. openFragment uses it to place a fragment class into
 * the chatBox container.
 */
package ui.chat;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.bralador.bralador.R;

import app.goals.checkup.LazyProvider;
import app.theme2.ThemedActivity;
import app.threading2.ChatSender;
import app.chat.BaseRequestCallback;

import helpers.StringFormatter;

import zq.j_2;
import zq.l_2;
import zq.m_2;

public abstract class BaseChatActivity extends ThemedActivity {
    public static final int DEFAULT_MODE = 0;
    public final Object chatHandler = l_2.a(m_2.SYNCHRONIZED, new LazyProvider(this, 10));
    public boolean chatEnabled;

    public final void openFragment(Class cls) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        androidx.fragment.app.a_2 transaction = StringFormatter.beginTransaction(supportFragmentManager, supportFragmentManager);
        // The value must be both a ChatSender and a BaseRequestCallback, or one of these casts
        // throws ClassCastException.
        ChatSender chatSender = (ChatSender) ((j_2) this.chatHandler).getValue();
        FragmentManager supportFragmentManager2 = getSupportFragmentManager();
        // The extras are null when the launching intent carried none, and they are passed on as
        // they are.
        Bundle extras = getIntent().getExtras();
        ((BaseRequestCallback) chatSender).replaceFragmentIfAbsent(supportFragmentManager2, transaction, cls, R.ViewIds.chatBox, true, extras);
    }
}
