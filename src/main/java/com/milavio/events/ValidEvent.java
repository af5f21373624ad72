package com.milavio.events;

/**
 * EventBus event posted when the PRO purchase was recorded (bought or restored), so open screens
 * can unlock what PRO gives.
 */
public class ValidEvent {
}
