// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server;

import java.io.Serializable;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The server's accounts: sign-in by phone and SMS code, tokens, and the user data other parts read.
 */
public class Accounts implements Serializable {
    public static final int ERR_NOT_SIGNED_IN = 37001;
    public static final int ERR_BAD_SMS_CODE = 239003;
    public static final int ERR_NO_SUCH_USER = 239005;
    public static final int ERR_PHONE_TAKEN = 239007;
    /** The server's clan, which each new account joins (so each may make rooms). */
    public static final long SERVER_CLAN = 1;

    public static class Account implements Serializable {
        public final long id;
        public int country;
        public String phone;
        public String nickname = "";
        public int sex;
        public String password = "";
        public String avatar = "";
        public String signature = "";
        /** Charm and wealth the account has received and spent (the gift calls change them). */
        public long charm;
        public long wealth;
        /** The player's flag bits (the app reads player.flags at sign-in: flag 4 lets it delete the headline). */
        public long flags;
        /** The clan (guild) the account belongs to: each new account joins the server's clan. */
        public long clanId = SERVER_CLAN;
        public final long createdAt = System.currentTimeMillis();

        Account(long id, int country, String phone) {
            this.id = id;
            this.country = country;
            this.phone = phone;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> byId = new HashMap<>();
    private final Map<String, Account> byPhone = new HashMap<>();
    private final Map<String, Account> byToken = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> smsTokens = new HashMap<>();
    private long nextId = 100001;

    /**
     * Country 0 means the number carries its own 86 prefix; both forms name the same phone.
     */
    static String phoneKey(int country, String phone) {
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        if (country == 0 || country == 86) {
            if (digits.startsWith("86") && digits.length() > 11) {
                digits = digits.substring(2);
            }
            country = 86;
        }
        return country + "-" + digits;
    }

    public synchronized Account byId(long id) {
        return byId.get(id);
    }

    public synchronized Account byPhone(int country, String phone) {
        return byPhone.get(phoneKey(country, phone));
    }

    /** The accounts bound to the same phone as account (itself included). */
    public synchronized List<Account> boundToPhoneOf(Account account) {
        List<Account> bound = new ArrayList<>();
        for (Account other : byId.values()) {
            if (other.country == account.country && other.phone.equals(account.phone)) {
                bound.add(other);
            }
        }
        return bound;
    }

    public synchronized Account byToken(String token) {
        return token == null || token.isEmpty() ? null : byToken.get(token);
    }

    public synchronized List<Account> all() {
        return new ArrayList<>(byId.values());
    }

    public synchronized Account create(int country, String phone) throws RpcError {
        String key = phoneKey(country, phone);
        if (byPhone.containsKey(key)) {
            throw new RpcError(ERR_PHONE_TAKEN, "该手机号已注册");
        }
        Account account = new Account(nextId++, country == 0 ? 86 : country, key.substring(key.indexOf('-') + 1));
        account.nickname = "用户" + account.id;
        byId.put(account.id, account);
        byPhone.put(key, account);
        ReplacementServer.log("account %d created for phone %s", account.id, key);
        return account;
    }

    /** Moves the account onto another phone; a phone that another account holds is refused. */
    public synchronized void bindPhone(Account account, int country, String phone) throws RpcError {
        String key = phoneKey(country, phone);
        Account holder = byPhone.get(key);
        if (holder != null && holder != account) {
            throw new RpcError(ERR_PHONE_TAKEN, "该手机号已绑定其他账号");
        }
        byPhone.remove(phoneKey(account.country, account.phone));
        account.country = Integer.parseInt(key.substring(0, key.indexOf('-')));
        account.phone = key.substring(key.indexOf('-') + 1);
        byPhone.put(key, account);
    }

    public synchronized String issueToken(Account account) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        byToken.put(token, account);
        return token;
    }

    /** Ends the sign-in a token stands for (logout); a token that is not live changes nothing. */
    public synchronized void endToken(String token) {
        Account account = token == null ? null : byToken.remove(token);
        if (account != null) {
            ReplacementServer.log("token of account %d ended", account.id);
        }
    }

    /** Makes a new 6-digit code for the phone and prints it in the server's log. */
    public synchronized String newSmsCode(int country, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        String key = phoneKey(country, phone);
        smsCodes.put(key, code);
        ReplacementServer.log("SMS code for %s: %s", key, code);
        return code;
    }

    /** The code last sent to the phone and not yet used (what its SMS says), or null. */
    public synchronized String sentSmsCode(int country, String phone) {
        return smsCodes.get(phoneKey(country, phone));
    }

    /** Checks and uses up the phone's code. */
    public synchronized void useSmsCode(int country, String phone, String code) throws RpcError {
        String key = phoneKey(country, phone);
        String expected = smsCodes.get(key);
        if (expected == null || !expected.equals(code)) {
            throw new RpcError(ERR_BAD_SMS_CODE, "验证码错误");
        }
        smsCodes.remove(key);
    }

    /** Exchanges a phone's valid code for a one-time SMS token. */
    public synchronized String smsTokenFor(int country, String phone, String code) throws RpcError {
        useSmsCode(country, phone, code);
        String token = Long.toHexString(random.nextLong());
        smsTokens.put(token, phoneKey(country, phone));
        return token;
    }

    /** Uses up an SMS token given for this phone. */
    public synchronized void useSmsToken(int country, String phone, String token) throws RpcError {
        String key = smsTokens.get(token);
        if (key == null || !key.equals(phoneKey(country, phone))) {
            throw new RpcError(ERR_BAD_SMS_CODE, "验证码错误");
        }
        smsTokens.remove(token);
    }
}
