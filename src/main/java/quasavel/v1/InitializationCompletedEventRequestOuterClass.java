package quasavel.v1;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class InitializationCompletedEventRequestOuterClass {
  private InitializationCompletedEventRequestOuterClass() {}

  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }

  public static final class InitializationCompletedEventRequest extends
      GeneratedMessageLite<InitializationCompletedEventRequest, InitializationCompletedEventRequest.Builder> implements
      InitializationCompletedEventRequestOrBuilder {
    private InitializationCompletedEventRequest() {
    }
    public static final int STATIC_DEVICE_INFO_FIELD_NUMBER = 1;
    private StaticDeviceInfoOuterClass.StaticDeviceInfo staticDeviceInfo_;
    @Override
    public boolean hasStaticDeviceInfo() {
      return staticDeviceInfo_ != null;
    }
    @Override
    public StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfo() {
      return staticDeviceInfo_ == null ? StaticDeviceInfoOuterClass.StaticDeviceInfo.getDefaultInstance() : staticDeviceInfo_;
    }
    private void setStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo value) {
      value.getClass();
  staticDeviceInfo_ = value;
    }
    // Merges into the current value unless it is unset or the default instance.
    private void mergeStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo value) {
      value.getClass();
  if (staticDeviceInfo_ != null &&
      staticDeviceInfo_ != StaticDeviceInfoOuterClass.StaticDeviceInfo.getDefaultInstance()) {
    staticDeviceInfo_ =
      StaticDeviceInfoOuterClass.StaticDeviceInfo.newBuilder(staticDeviceInfo_).mergeFrom(value).buildPartial();
  } else {
    staticDeviceInfo_ = value;
  }

    }
    private void clearStaticDeviceInfo() {  staticDeviceInfo_ = null;
    }

    public static final int DYNAMIC_DEVICE_INFO_FIELD_NUMBER = 2;
    private DynamicDeviceInfoOuterClass.DynamicDeviceInfo dynamicDeviceInfo_;
    @Override
    public boolean hasDynamicDeviceInfo() {
      return dynamicDeviceInfo_ != null;
    }
    @Override
    public DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfo() {
      return dynamicDeviceInfo_ == null ? DynamicDeviceInfoOuterClass.DynamicDeviceInfo.getDefaultInstance() : dynamicDeviceInfo_;
    }
    private void setDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo value) {
      value.getClass();
  dynamicDeviceInfo_ = value;
    }
    // Merges into the current value unless it is unset or the default instance.
    private void mergeDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo value) {
      value.getClass();
  if (dynamicDeviceInfo_ != null &&
      dynamicDeviceInfo_ != DynamicDeviceInfoOuterClass.DynamicDeviceInfo.getDefaultInstance()) {
    dynamicDeviceInfo_ =
      DynamicDeviceInfoOuterClass.DynamicDeviceInfo.newBuilder(dynamicDeviceInfo_).mergeFrom(value).buildPartial();
  } else {
    dynamicDeviceInfo_ = value;
  }

    }
    private void clearDynamicDeviceInfo() {  dynamicDeviceInfo_ = null;
    }

    public static InitializationCompletedEventRequest parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InitializationCompletedEventRequest parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InitializationCompletedEventRequest parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InitializationCompletedEventRequest parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InitializationCompletedEventRequest parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static InitializationCompletedEventRequest parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static InitializationCompletedEventRequest parseFrom(InputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InitializationCompletedEventRequest parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InitializationCompletedEventRequest parseDelimitedFrom(InputStream input)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static InitializationCompletedEventRequest parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static InitializationCompletedEventRequest parseFrom(
        CodedInputStream input)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static InitializationCompletedEventRequest parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(InitializationCompletedEventRequest prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          InitializationCompletedEventRequest, Builder>
        implements
        InitializationCompletedEventRequestOrBuilder {
      // Construct using InitializationCompletedEventRequestOuterClass.InitializationCompletedEventRequest.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasStaticDeviceInfo() {
        return instance.hasStaticDeviceInfo();
      }
      @Override
      public StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfo() {
        return instance.getStaticDeviceInfo();
      }
      public Builder setStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo value) {
        copyOnWrite();
        instance.setStaticDeviceInfo(value);
        return this;
        }
      public Builder setStaticDeviceInfo(
          StaticDeviceInfoOuterClass.StaticDeviceInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setStaticDeviceInfo(builderForValue.build());
        return this;
      }
      public Builder mergeStaticDeviceInfo(StaticDeviceInfoOuterClass.StaticDeviceInfo value) {
        copyOnWrite();
        instance.mergeStaticDeviceInfo(value);
        return this;
      }
      public Builder clearStaticDeviceInfo() {  copyOnWrite();
        instance.clearStaticDeviceInfo();
        return this;
      }

      @Override
      public boolean hasDynamicDeviceInfo() {
        return instance.hasDynamicDeviceInfo();
      }
      @Override
      public DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfo() {
        return instance.getDynamicDeviceInfo();
      }
      public Builder setDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo value) {
        copyOnWrite();
        instance.setDynamicDeviceInfo(value);
        return this;
        }
      public Builder setDynamicDeviceInfo(
          DynamicDeviceInfoOuterClass.DynamicDeviceInfo.Builder builderForValue) {
        copyOnWrite();
        instance.setDynamicDeviceInfo(builderForValue.build());
        return this;
      }
      public Builder mergeDynamicDeviceInfo(DynamicDeviceInfoOuterClass.DynamicDeviceInfo value) {
        copyOnWrite();
        instance.mergeDynamicDeviceInfo(value);
        return this;
      }
      public Builder clearDynamicDeviceInfo() {  copyOnWrite();
        instance.clearDynamicDeviceInfo();
        return this;
      }

    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new InitializationCompletedEventRequest();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "staticDeviceInfo_",
            "dynamicDeviceInfo_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\t\u0002\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<InitializationCompletedEventRequest> parser = PARSER;
          if (parser == null) {
            synchronized (InitializationCompletedEventRequest.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<InitializationCompletedEventRequest>(
                        DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
      }
      throw new UnsupportedOperationException();
    }


    private static final InitializationCompletedEventRequest DEFAULT_INSTANCE;
    static {
      InitializationCompletedEventRequest defaultInstance = new InitializationCompletedEventRequest();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          InitializationCompletedEventRequest.class, defaultInstance);
    }

    public static InitializationCompletedEventRequest getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<InitializationCompletedEventRequest> PARSER;

    public static Parser<InitializationCompletedEventRequest> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface InitializationCompletedEventRequestOrBuilder extends
      MessageLiteOrBuilder {

    boolean hasStaticDeviceInfo();
    StaticDeviceInfoOuterClass.StaticDeviceInfo getStaticDeviceInfo();

    boolean hasDynamicDeviceInfo();
    DynamicDeviceInfoOuterClass.DynamicDeviceInfo getDynamicDeviceInfo();
  }
}
