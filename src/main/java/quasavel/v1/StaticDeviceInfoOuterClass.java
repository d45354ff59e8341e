package quasavel.v1;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class StaticDeviceInfoOuterClass {
  private StaticDeviceInfoOuterClass() {}

  // No field of this message is known here: what it carries on the wire is kept as unknown
  // fields, and survives parse, merge and serialize.
  public static final class StaticDeviceInfo extends
      GeneratedMessageLite<StaticDeviceInfo, StaticDeviceInfo.Builder> implements
      StaticDeviceInfoOrBuilder {
    private StaticDeviceInfo() {
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(StaticDeviceInfo prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        GeneratedMessageLite.Builder<
          StaticDeviceInfo, Builder>
        implements
        StaticDeviceInfoOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    public final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new StaticDeviceInfo();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          String info = "\u0000\u0000";
          return newMessageInfo(DEFAULT_INSTANCE, info, null);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          Parser<StaticDeviceInfo> parser = PARSER;
          if (parser == null) {
            synchronized (StaticDeviceInfo.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<StaticDeviceInfo>(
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

    private static final StaticDeviceInfo DEFAULT_INSTANCE;
    static {
      StaticDeviceInfo defaultInstance = new StaticDeviceInfo();
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
          StaticDeviceInfo.class, defaultInstance);
    }

    public static StaticDeviceInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile Parser<StaticDeviceInfo> PARSER;

    public static Parser<StaticDeviceInfo> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface StaticDeviceInfoOrBuilder extends
      MessageLiteOrBuilder {
  }
}
