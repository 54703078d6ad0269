/*
 * Application class that adds nothing to SmartSuiteApp and inherits all of its behaviour.
 */
package com.dratalia.smartdirt.model;

import app.design.SmartSuiteApp;

public class SmartDirtApplication extends SmartSuiteApp
{
}
