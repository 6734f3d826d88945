/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only object.
 */
package unnamed;

/**
 * 登录服务
 */
public final class AuthService {

    public static final AuthService INSTANCE = new AuthService();

    private AuthService() {
    }
}
