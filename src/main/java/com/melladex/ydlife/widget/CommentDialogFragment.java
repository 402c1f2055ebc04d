/*
 * Bottom-styled dialog fragment holding a comment box and a send button, which reports back to the
 * caller through a Handler. newInstance stores the context, handler, placeholder and empty-text
 * prompt in fields. onCreate applies the dialog style, onCreateView inflates the layout and wires
 * the listeners, and onStart removes the dim, fades the panel in and raises the keyboard. Sending
 * non-empty text posts message 40002 carrying that text. Every call to the overridden dismiss
 * posts 40001 with whatever text remains. Tapping above the panel, tapping the empty area or
 * pressing back closes the dialog.
 */
package com.melladex.ydlife.widget;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.melladex.ydlife.R;
import com.melladex.ydlife.utils.StringUtil;

public class CommentDialogFragment extends DialogFragment{


	private View mLayout;
	private EditText et_comment;
	private Button btn_send;
	private String comment;
	private Handler handler;
	private String commentHint;
	private Context context;
	private RelativeLayout rlMain;
	private LinearLayout llEmpty;
	
	
	public void setCommentHint(String commentHint) {
		this.commentHint = commentHint;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}


	public void setComment(String comment) {
		this.comment = comment;
	}


	/**
	 * Values go into plain fields through setters rather than into a Bundle, and hideInput and the
	 * send button rely on the context and handler set here.
	 */
	public static CommentDialogFragment newInstance(Context c,Handler handler, String comment,
			String commentHint){
		CommentDialogFragment rf = new CommentDialogFragment();
		rf.setComment(comment);
		rf.setCommentHint(commentHint);
		rf.setContext(c);
		rf.setHandler(handler);
		return rf;
	}

	@Override
	public void onStart() {
		super.onStart();
		Window window = getDialog().getWindow();
		WindowManager.LayoutParams windowParams = window.getAttributes();
		// A dim amount of 0 leaves the screen behind the dialog undimmed.
		windowParams.dimAmount = 0.0f;
		window.setAttributes(windowParams);
		
		Animation anim = getAlphaAnimation();
		rlMain.startAnimation(anim);
		
		

		et_comment.setFocusable(true);
		et_comment.setFocusableInTouchMode(true);
		et_comment.requestFocus();

		
		
		// Together with the focus request above, this asks the window to show the keyboard already
		// aimed at the comment box.
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		
	}
	
	
	
	
    /**
     * Fades from half to full opacity over 200 ms, slowing toward the end.
     */
    public Animation getAlphaAnimation() {
		Animation animation = new AlphaAnimation(0.5f, 1.0f);
		animation.setInterpolator(new DecelerateInterpolator());
		animation.setDuration(200);
		return animation;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(true);
        // The style is set in onCreate, before the dialog is built, so the BottomDialog theme
        // takes effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomDialog);
	}
	
	private void autoFocus() {
	    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(
	            Context.INPUT_METHOD_SERVICE);
	    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
	}
	
	
	 private void hideInput() {
		    // Uses the context supplied to newInstance, not getActivity. It hides the keyboard
		    // only when the input manager reports itself active.
		    InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		     
		    if (inputMethodManager.isActive()) {
		     inputMethodManager.hideSoftInputFromWindow(
		       et_comment.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		    }
		   }
	 
	 
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mLayout = inflater.inflate(R.layout.popwin_comment, container);

		rlMain = (RelativeLayout) mLayout.findViewById(R.id.rlMain);
		llEmpty = (LinearLayout) mLayout.findViewById(R.id.llEmpty);
		
		
		et_comment = (EditText) mLayout.findViewById(R.id.et_comment);
		btn_send = (Button) mLayout.findViewById(R.id.btn_send);
		
		
		btn_send.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Blank input is not sent. It shows commentHint if one was given, otherwise the
				// built-in Chinese prompt.
				if(StringUtil.isNullOrEmpty(et_comment.getText().toString())){
					if(!StringUtil.isNullOrEmpty(commentHint)){
						Toast.makeText(context, commentHint,
								Toast.LENGTH_LONG).show();
					}else{
						Toast.makeText(context, "请输入您的评论",
								Toast.LENGTH_LONG).show();
					}
					
				}else{
					// The text travels as the message object under what=40002. The field is
					// cleared before dismiss, so the 40001 message that dismiss then posts carries
					// an empty string.
					Message msg = handler.obtainMessage(40002, et_comment.getText().toString());
					msg.sendToTarget();
					et_comment.setText("");
					hideInput();
					dismiss();
				}
			}
		});

		// The comment argument becomes placeholder hint text; it does not prefill the box.
		if(!StringUtil.isNullOrEmpty(comment)){
			et_comment.setHint(comment);
		}
		
		
		llEmpty.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				hideInput();
				dismiss();
			}
		});
		
		et_comment.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				boolean dealFlg = false;
				// Only the back key is consumed and closes the dialog. Other keys return false and
				// reach the EditText as usual.
				if(keyCode == KeyEvent.KEYCODE_BACK){
					hideInput();
					dismiss();
					dealFlg = true;
				}
				return dealFlg;
			}
		});
		
		
		mLayout.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Compares the touch y, taken relative to the root layout, with the panel's top
				// edge. For example, with the panel top at 900 px, lifting a finger at y=400
				// closes the dialog. Returning true consumes every touch on the root.
				int height = mLayout.findViewById(R.id.rlMain).getTop();
				int y = (int) event.getY();
				if(event.getAction() == MotionEvent.ACTION_UP){
					if(y < height){
						hideInput();
						dismiss();
					}
				}
				return true;
			}
		});
		
		return mLayout;
	}
	

	
	@Override
	public void dismiss() {
		// Closing without sending posts 40001 with the current draft text, so the caller can keep
		// it.
		super.dismiss();
		hideInput();
		Message msg = handler.obtainMessage(40001, et_comment.getText().toString());
		msg.sendToTarget();
	}
	
	

	public interface DismissListener{
	   void onDismissComplete(boolean pageChanged);
	}
}
