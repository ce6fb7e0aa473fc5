/*
 * Field-less EventBus event, posted when the emergency phone is saved.
 */
package com.caltedor.xunta.event;

public class UpdataSosPhoneEvent {
}
