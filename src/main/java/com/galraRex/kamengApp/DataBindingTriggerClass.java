/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.galraRex.kamengApp;

public class DataBindingTriggerClass {
}
