/*
 * A button that switches between a "message" and a "connect" look and reports an analytics event
 * for whichever look it has when tapped. The ButtonState enum holds the per-state behaviour:
 * applyState restyles the button and sendAnalytic chooses the event. setState stores the state and
 * applies it. The constructor sets the state to MESSAGE through initStyle. The overridden
 * setOnClickListener wraps the caller's listener so that each tap first reports the current
 * state's event.
 */
package com.bralador.bralador.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.bralador.bralador.R;
import com.bralador.bralador.managers.analytics.AnalyticsManager;
import com.bralador.bralador.managers.analytics.base.AnalyticsEventType;

public class ConnectMessageButton extends AppCompatButton {

  /**
   * Each constant both sets the button's activated flag and text and picks the event that a tap in
   * that state reports.
   */
  public enum ButtonState {
    MESSAGE {
      @Override
      public void applyState(ConnectMessageButton button) {
        // The activated flag selects entries in the text color list and background set by
        // initStyle, so MESSAGE and CONNECT can look different.
        button.setActivated(true);
        button.setText(R.string.message);
      }

      @Override
      public void sendAnalytic(AnalyticsManager analyticsManager) {
        // The null check lets taps work even if setAnalyticsManager was never called.
        if (analyticsManager != null) {
          analyticsManager.analyticsEvent(AnalyticsEventType.MessageUser);
        }
      }
    },
    CONNECT {
      @Override
      public void applyState(ConnectMessageButton button) {
        button.setActivated(false);
        button.setText(R.string.connect);
      }

      @Override
      public void sendAnalytic(AnalyticsManager analyticsManager) {
        if (analyticsManager != null) {
          analyticsManager.analyticsEvent(AnalyticsEventType.ConnectUserTapped);
        }
      }
    };

    public abstract void applyState(ConnectMessageButton button);

    public abstract void sendAnalytic(AnalyticsManager analyticsManager);
  }

  private AnalyticsManager analyticsManager;
  private ButtonState state;

  public ConnectMessageButton(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ConnectMessageButton(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // Calling initStyle here means state is already MESSAGE before any listener can run
    // handleClick.
    initStyle();
  }

  /**
   * The event is sent before the caller's listener runs, so it reflects the state at tap time even
   * if the listener then calls setState.
   */
  private void handleClick(OnClickListener l, View view) {
    state.sendAnalytic(analyticsManager);
    l.onClick(view);
  }

  public void initStyle() {
    setTextColor(getResources().getColorStateList(R.color.state_list_textcolor_connect_message_button));
    setBackgroundResource(R.drawable.state_list_background_connect_message_button);
    setState(ButtonState.MESSAGE);
  }

  public void setAnalyticsManager(AnalyticsManager analyticsManager) {
    this.analyticsManager = analyticsManager;
  }

  @Override
  public void setOnClickListener(OnClickListener l) {
    // A null listener is passed through unwrapped, so clearing the listener also stops the
    // analytics on tap.
    super.setOnClickListener(l == null ? null : view -> handleClick(l, view));
  }

  /**
   * applyState is called on the stored value, so a null newState throws here.
   */
  public void setState(ButtonState newState) {
    this.state = newState;
    this.state.applyState(this);
  }
}
