/*
 * Declares an empty serializable type with no fields or behaviour.
 */
package com.elretro.yfjr.bean;

import java.io.Serializable;

public class HomePageBean implements Serializable {
}
