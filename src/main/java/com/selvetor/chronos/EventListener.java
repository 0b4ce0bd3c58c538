package com.selvetor.chronos;

/**
 * Hears the event log. The log is not rebuilt, so nothing reports to it.
 */
public final class EventListener {
}
