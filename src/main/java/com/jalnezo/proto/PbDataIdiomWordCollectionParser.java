/*
 * Builds PbData.IdiomWordCollection messages by passing the coded input stream and extension
 * registry to the message's own parsing constructor; AbstractParser supplies the public parse
 * methods on top of parsePartialFrom.
 */
package com.jalnezo.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Parser for {@code PbData.IdiomWordCollection} messages.
 */
public final class PbDataIdiomWordCollectionParser extends AbstractParser<PbData.IdiomWordCollection> {
  @Override
  public final PbData.IdiomWordCollection parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new PbData.IdiomWordCollection(input, extensionRegistry);
  }
}
