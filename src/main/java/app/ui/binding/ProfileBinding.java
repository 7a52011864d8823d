/*
 * Gives typed access to the fifteen child views of the profile layout: five ConstraintLayouts (cl1
 * to cl5), eight ImageViews (ivAvatar, ivDecoration, ivMsg, ivCount1 to ivCount4, ivCreate) and
 * two TextViews (tvName, tvBio). The static inflate methods create the view tree and hand its root
 * to bind. bind checks every child in a fixed order and either returns a fully filled binding or
 * throws an exception naming the first ID that was absent. All fields are final and set once in
 * the constructor, so a binding always holds exactly the views it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources.AppResources;

public final class ProfileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * cl1 to cl5 are child containers found by ID, separate from rootLayout, which is the inflated
     * root itself and is never looked up.
     */
    @NonNull
    public final ConstraintLayout cl1;
    @NonNull
    public final ImageView ivAvatar;
    @NonNull
    public final ImageView ivDecoration;
    @NonNull
    public final ImageView ivMsg;
    @NonNull
    public final ConstraintLayout cl2;
    /**
     * The four counter fields come from IDs iv_count1 to iv_count4. The digit in each field name
     * matches the digit in its ID.
     */
    @NonNull
    public final ImageView ivCount1;
    @NonNull
    public final ImageView ivCount2;
    @NonNull
    public final ConstraintLayout cl3;
    @NonNull
    public final ConstraintLayout cl4;
    @NonNull
    public final ImageView ivCount3;
    @NonNull
    public final ImageView ivCount4;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvBio;
    @NonNull
    public final ConstraintLayout cl5;
    @NonNull
    public final ImageView ivCreate;

    /**
     * Takes sixteen views by position. Six are ConstraintLayouts and eight are ImageViews, so
     * swapping two arguments of the same type would compile but put the wrong view in a field.
     * bind passes them in the order it found them.
     */
    public ProfileBinding(@NonNull ConstraintLayout rootView,@NonNull ConstraintLayout cl1,@NonNull ImageView ivAvatar,@NonNull ImageView ivDecoration,@NonNull ImageView ivMsg,@NonNull ConstraintLayout cl2,@NonNull ImageView ivCount1,@NonNull ImageView ivCount2,@NonNull ConstraintLayout cl3,@NonNull ConstraintLayout cl4,@NonNull ImageView ivCount3,@NonNull ImageView ivCount4,@NonNull TextView tvName,@NonNull TextView tvBio,@NonNull ConstraintLayout cl5,@NonNull ImageView ivCreate){
        this.rootLayout = rootView;
        this.cl1 = cl1;
        this.ivAvatar = ivAvatar;
        this.ivDecoration = ivDecoration;
        this.ivMsg = ivMsg;
        this.cl2 = cl2;
        this.ivCount1 = ivCount1;
        this.ivCount2 = ivCount2;
        this.cl3 = cl3;
        this.cl4 = cl4;
        this.ivCount3 = ivCount3;
        this.ivCount4 = ivCount4;
        this.tvName = tvName;
        this.tvBio = tvBio;
        this.cl5 = cl5;
        this.ivCreate = ivCreate;
    }

    @NonNull
    public ConstraintLayout getRootLayout(){
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot(){
        // Same object as getRootLayout, exposed as a View to satisfy the ViewBinding contract.
        return this.rootLayout;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater){
        // Inflates with no parent and no attaching. The root gets no layout params from a
        // container.
        return inflate(inflater,null,false);
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater,@Nullable ViewGroup group,boolean attachToParent){
        // The parent is given only so layout params can be built for it. attachToRoot stays false
        // so inflate returns the profile root itself, which bind then casts.
        View view = inflater.inflate(AppResources.MenuIds.profile,group,false);
        // attachToParent true requires a non-null group, or addView throws NullPointerException.
        if(attachToParent){
            group.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View view){
        // id is reassigned before each lookup and read only on failure, so the thrown message
        // names exactly the missing view. For example, if cl1, ivAvatar and ivDecoration are
        // present but iv_msg is absent, the chain stops at the fourth check and the message names
        // iv_msg.
        int id = AppResources.IdIds.cl1;
        ConstraintLayout cl1 = (ConstraintLayout)ViewBindings.findChildViewById(view,id);
        if(cl1 != null){
            id = AppResources.IdIds.iv_avatar;
            ImageView ivAvatar = (ImageView)ViewBindings.findChildViewById(view,id);
            if(ivAvatar != null){
                id = AppResources.IdIds.iv_decoration;
                ImageView ivDecoration = (ImageView)ViewBindings.findChildViewById(view,id);
                if(ivDecoration != null){
                    id = AppResources.IdIds.iv_msg;
                    ImageView ivMsg = (ImageView)ViewBindings.findChildViewById(view,id);
                    if(ivMsg != null){
                        id = AppResources.IdIds.cl2;
                        ConstraintLayout cl2 = (ConstraintLayout)ViewBindings.findChildViewById(view,id);
                        if(cl2 != null){
                            // The first two counters are checked inside cl2's branch, before cl3
                            // and cl4. The lookup order follows the constructor's parameter order,
                            // not a grouping by type.
                            id = AppResources.IdIds.iv_count1;
                            ImageView ivCount1 = (ImageView)ViewBindings.findChildViewById(view,id);
                            if(ivCount1 != null){
                                id = AppResources.IdIds.iv_count2;
                                ImageView ivCount2 = (ImageView)ViewBindings.findChildViewById(view,id);
                                if(ivCount2 != null){
                                    id = AppResources.IdIds.cl3;
                                    ConstraintLayout cl3 = (ConstraintLayout)ViewBindings.findChildViewById(view,id);
                                    if(cl3 != null){
                                        // cl3 and cl4 are looked up back to back, before ivCount3
                                        // and ivCount4.
                                        id = AppResources.IdIds.cl4;
                                        ConstraintLayout cl4 = (ConstraintLayout)ViewBindings.findChildViewById(view,id);
                                        if(cl4 != null){
                                            id = AppResources.IdIds.iv_count3;
                                            ImageView ivCount3 = (ImageView)ViewBindings.findChildViewById(view,id);
                                            if(ivCount3 != null){
                                                id = AppResources.IdIds.iv_count4;
                                                ImageView ivCount4 = (ImageView)ViewBindings.findChildViewById(view,id);
                                                if(ivCount4 != null){
                                                    // tvName and tvBio are the only TextViews, looked up
                                                    // after all four counters.
                                                    id = AppResources.IdIds.tv_name;
                                                    TextView tvName = (TextView)ViewBindings.findChildViewById(view,id);
                                                    if(tvName != null){
                                                        id = AppResources.IdIds.tv_bio;
                                                        TextView tvBio = (TextView)ViewBindings.findChildViewById(view,id);
                                                        if(tvBio != null){
                                                            id = AppResources.IdIds.cl5;
                                                            ConstraintLayout cl5 = (ConstraintLayout)ViewBindings.findChildViewById(view,id);
                                                            if(cl5 != null){
                                                                // ivCreate is the last lookup. A missing iv_create
                                                                // is reported only after all fourteen earlier views
                                                                // were found.
                                                                id = AppResources.IdIds.iv_create;
                                                                ImageView ivCreate = (ImageView)ViewBindings.findChildViewById(view,id);
                                                                if(ivCreate != null){
                                                                    // All fifteen lookups must succeed to reach this
                                                                    // line. The root is cast to ConstraintLayout, so a
                                                                    // profile layout with another root type fails here
                                                                    // with ClassCastException instead.
                                                                    return new ProfileBinding((ConstraintLayout)view,cl1,ivAvatar,ivDecoration,ivMsg,cl2,ivCount1,ivCount2,cl3,cl4,ivCount3,ivCount4,tvName,tvBio,cl5,ivCreate);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Resolves the failing int ID to its resource name for the exception text.
        String message = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }
}
