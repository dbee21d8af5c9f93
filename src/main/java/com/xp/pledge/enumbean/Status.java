/*
 * Ticket states; each constant's name becomes the last segment of the ticket-list URL.
 */
package com.xp.pledge.enumbean;

public enum Status {
    finished,
    in_progress
}
