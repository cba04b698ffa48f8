/*
 * Applies an ordered list of regex rules to a string and reports which rules changed it. Each rule
 * runs its patterns in turn on the text left by the previous rule. The original text, the final
 * text and the rules that changed it then go to settings.createResult.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexRuleProcessor {
    public static final TaggedLogger LOG = LoggerFactory.getLogger(RegexRuleProcessor.class);
    public final RuleContext settings;
    public Rule[] rules = new Rule[0];

    private RegexRuleProcessor(RuleConfig cfg) {
        this.settings = cfg.settings;
    }

    public RuleResult applyRules(String input) {
        List<Rule> validRules = new ArrayList<>();
        String result = input;
        for (Rule ruleu : rules) {
            // Every element must be a RegexRule, or the cast throws.
            RegexRule rule = (RegexRule) ruleu;
            String output = result;
            for (Pattern pattern : rule.patterns) {
                Matcher matcher = pattern.matcher(output);
                if (rule.getAction().equals("Replace")) {
                    try {
                        output = matcher.replaceAll(rule.getReplacement());
                    } catch (Exception e) {
                        LOG.log(4, String.format("Replacement string is not a valid Regular Expression replacement.\n%s\n%s", rule, e));
                        // Retries with backslashes and dollar signs escaped so that the
                        // replacement is inserted literally; for example, $1 becomes the text $1.
                        output = matcher.replaceAll(rule.getReplacement().replaceAll("\\\\", "\\\\\\\\").replaceAll("\\$", "\\\\\\$"));
                    }
                } else if (rule.getAction().equals("Remove")) {
                    output = matcher.replaceAll("");
                }
            }
            // Actions other than Replace and Remove leave the text unchanged, so such rules are
            // never reported.
            if (!output.equals(result)) {
                validRules.add(ruleu);
            }
            result = output;
        }

        return settings.createResult(input, result, validRules.toArray(new Rule[]{}));

    }

    static public class RuleConfig {
        public RuleContext settings;
    }
}
