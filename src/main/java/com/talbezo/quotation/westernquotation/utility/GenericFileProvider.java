/*
 * Subclasses androidx FileProvider with no changes, keeping all of its behavior under its own
 * class name.
 */
package com.talbezo.quotation.westernquotation.utility;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {}
