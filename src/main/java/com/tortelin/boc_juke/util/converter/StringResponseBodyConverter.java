/*
 * Reads a Retrofit response body's whole character stream into one String, copying up to 256 chars
 * per read until end of stream.
 */
package com.tortelin.boc_juke.util.converter;

import com.squareup.okhttp.ResponseBody;

import java.io.IOException;
import java.io.Reader;

import retrofit.Converter;

final class StringResponseBodyConverter implements Converter<ResponseBody, String> {

  @Override
  public String convert(ResponseBody value) throws IOException {
    Reader r = value.charStream();
    try {
      char[] buffer = new char[256];
      StringBuilder s = new StringBuilder();
      int read;
      while ((read = r.read(buffer)) != -1) {
        s.append(new String(buffer, 0, read));
      }
      return s.toString();
    } finally {
      // Closing in finally releases the reader even when a read throws.
      r.close();
    }
  }
}
