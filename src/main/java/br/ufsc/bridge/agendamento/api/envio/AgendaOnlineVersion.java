/*
 * Parses a dotted "major.minor.patch" string into three integers and orders versions by those
 * numbers. The current version is read once from a bundled properties file and cached in a static
 * field. getCurrent and getMinimum each build a fresh instance from their raw string. isValid
 * combines a non-blank check with a comparison against the fixed minimum of 1.0.0.
 */
package br.ufsc.bridge.agendamento.api.envio;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import lombok.Getter;
import lombok.extern.slf4j.Slf4j;

import org.apache.commons.lang3.StringUtils;

@Slf4j
public class AgendaOnlineVersion implements Comparable<AgendaOnlineVersion> {

    @Getter
    private String raw;
    @Getter
    private int major;
    @Getter
    private int minor;
    @Getter
    private int patch;

    private static String currentVersionRaw;
    private static final String MINIMUM_VERSION_RAW = "1.0.0";

    private static final String CLIENT_PROPERTIES_PATH = "/br/ufsc/bridge/agendamento/api/client.properties";
    private static final String VERSION_PROPERTY = "version";

    public AgendaOnlineVersion(String raw) {
        this.raw = raw;
        parse();
    }

    /**
     * Only a leading prefix of three digit groups is matched, so "1.2.3-SNAPSHOT" yields 1, 2 and
     * 3. A blank or non-matching string leaves all three numbers at zero. A digit group too large
     * for int makes Integer.parseInt throw NumberFormatException out of the constructor.
     */
    private void parse() {
        if (StringUtils.isBlank(raw)) {
            return;
        }

        final Pattern pattern = Pattern.compile("^(\\d+)\\.(\\d+)\\.(\\d+)");
        final Matcher matcher = pattern.matcher(raw);
        if (matcher.find()) {
            major = Integer.parseInt(matcher.group(1));
            minor = Integer.parseInt(matcher.group(2));
            patch = Integer.parseInt(matcher.group(3));
        }
    }

    /**
     * Equality ignores raw, so "1.2.3" equals "1.2.3-rc". hashCode uses the same three numbers,
     * which keeps the two methods consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof AgendaOnlineVersion)) {
            return false;
        }

        return compareTo((AgendaOnlineVersion) obj) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hash(major, minor, patch);
    }

    /**
     * Fields are compared in order and the first difference decides. For 1.10.0 against 1.9.5 the
     * majors tie, and minor 10 > 9 gives a positive result.
     */
    @Override
    public int compareTo(final AgendaOnlineVersion version) {
        final int majorResult = Integer.compare(major, version.getMajor());
        if (majorResult != 0) {
            return majorResult;
        }

        final int minorResult = Integer.compare(minor, version.getMinor());
        if (minorResult != 0) {
            return minorResult;
        }

        return Integer.compare(patch, version.getPatch());
    }

    /**
     * A non-blank but unparsable string such as "abc" becomes 0.0.0, which is below 1.0.0, so it
     * is invalid.
     */
    public boolean isValid() {
        return StringUtils.isNotBlank(raw) && compareTo(getMinimum()) >= 0;
    }

    @Override
    public String toString() {
        return getRaw();
    }

    public static AgendaOnlineVersion getMinimum() {
        return new AgendaOnlineVersion(MINIMUM_VERSION_RAW);
    }

    /**
     * The load runs under the class lock. A null or empty result is not cached, so the next call
     * reads the file again. Meanwhile the returned instance has a null raw and is not valid.
     */
    public static synchronized AgendaOnlineVersion getCurrent() {
        if (StringUtils.isEmpty(currentVersionRaw)) {
            currentVersionRaw = loadCurrentVersionRaw();
        }
        return new AgendaOnlineVersion(currentVersionRaw);
    }

    /**
     * A missing resource, a read failure or an absent property all return null after a warning
     * instead of throwing.
     */
    private static String loadCurrentVersionRaw() {
        try (final InputStream is = AgendaOnlineVersion.class.getResourceAsStream(CLIENT_PROPERTIES_PATH)) {
            if (is == null) {
                log.warn("Resource not found: {}", CLIENT_PROPERTIES_PATH);
                return null;
            }

            final Properties prop = new Properties();
            prop.load(is);
            return prop.getProperty(VERSION_PROPERTY);
        } catch (IOException e) {
            log.warn("Could not read resource: {}", CLIENT_PROPERTIES_PATH, e);
            return null;
        }
    }
}
