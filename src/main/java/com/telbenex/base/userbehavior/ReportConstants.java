/*
 * Holds a report id string and a debug flag set false.
 */
package com.telbenex.base.userbehavior;

public class ReportConstants {
    public static final boolean DEBUG = false;

    public static final String REPORT_ID = "0024025";
}
