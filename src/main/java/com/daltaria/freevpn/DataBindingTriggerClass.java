/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.daltaria.freevpn;

public class DataBindingTriggerClass {
}
