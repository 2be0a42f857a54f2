package com.dravinix.chocolate.utils;

import com.bumptech.glide.request.RequestOptions;

/**
 * The options class that Glide's annotation processor would generate; this app adds no options.
 */
public final class GlideOptions extends RequestOptions {
}
