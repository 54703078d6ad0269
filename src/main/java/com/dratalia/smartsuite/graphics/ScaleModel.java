package com.dratalia.smartsuite.graphics;

/**
 * The scale that a ScaleInfoView shows; the view draws its bar only while it holds one.
 */
public class ScaleModel {
}
