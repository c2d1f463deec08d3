/*
 * Records a scroll to a page of the welcome screen. The page number is sent as a param and kept as
 * a field that alone drives equality, hashing and the text form.
 */
package app.analytics.events;

import java.util.Map;

import kotlin.Pair;

import app.analytics3.AnalyticsEventType;

public final class WelcomeScrollEvent extends ListScreenEvent {
  public final int page;

  public WelcomeScrollEvent(int page) {
    super("scroll_to_page_scr_welcome",
        buildParams(page),
        AnalyticsEventType.secondaryList);

    this.page = page;
  }

  /**
   * Static because it runs inside the super call; adds page after screen, e.g. page 2 becomes "2".
   */
  private static Map<String, String> buildParams(int page) {
    Map<String, String> params = kotlin.collections.MapsKt.linkedMapOf(new Pair("screen", "welcome"));
    params.put("page", String.valueOf(page));
    return params;
  }

  public boolean equals(Object object) {
    if (this == object) {
      return true;
    } else if (!(object instanceof WelcomeScrollEvent)) {
      return false;
    } else {
      WelcomeScrollEvent other = (WelcomeScrollEvent) object;
      return this.page == other.page;
    }
  }

  /**
   * The hash is the page number itself, so equal pages always give equal hashes, as equals
   * requires.
   */
  public int hashCode() {
    return Integer.hashCode(this.page);
  }

  public String toString() {
    return "WelcomeScroll(page=" + this.page + ")";
  }
}
