/*
 * Pre-chat wiring that copies the activity and fields provider from a Builder. The state machine,
 * configuration and data source stay null until assigned from outside.
 */
package unnamed;

import com.salesforce.android.chat.ui.internal.prechat.PreChatActivity;

public class PreChatController {

	public final PreChatActivity activity;
	public final PreChatFields.Provider fieldsProvider;
	public PreChatStateMachine stateMachine;
	public PreChatConfiguration configuration;
	public PreChatDataSource dataSource;

	public PreChatController(PreChatController.Builder builder, FinishOnCompleteListener finishListener) {
		activity = builder.activity;
		fieldsProvider = builder.fieldsProvider;
	}

	/**
	 * Plain field holder; set both fields before passing it to the controller.
	 */
	public static class Builder {

		public PreChatActivity activity;
		public PreChatFields.Provider fieldsProvider;

	}
}
