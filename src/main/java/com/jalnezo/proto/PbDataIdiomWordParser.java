/*
 * Builds PbData.IdiomWord messages by passing the coded input stream and extension registry to the
 * message's parsing constructor, with AbstractParser adding the public parse entry points.
 */
package com.jalnezo.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for {@code PbData.IdiomWord} messages.
 */
public final class PbDataIdiomWordParser extends AbstractParser<PbData.IdiomWord> {
  @Override
  public final PbData.IdiomWord parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new PbData.IdiomWord(input, extensionRegistry);
  }
}
