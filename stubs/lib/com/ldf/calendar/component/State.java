// Stand-in for the ldf calendar's State: where a day cell's date lies relative to its month page.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}
