package com.milavio.ui.fragments.settings;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.milavio.R;
import com.milavio.data.SettingsListItem;
import com.milavio.logic.SettingsLogic;
import com.milavio.ui.fragments.BaseFragment;
import com.milavio.utils.ThemeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Support settings screen. Its rows come from SettingsLogic, and clicks open the UserVoice forum,
 * knowledge base or contact form.
 */
public class SupportFragment extends BaseFragment implements AdapterView.OnItemClickListener
{
    private ListView listView;
    private SettingsListAdapter listAdapter;
    private SettingsLogic settingsLogic;

    private void launchContactUs()
    {
        settingsLogic.launchUserVoiceContactUs(getActivity());
    }

    private void launchKnowledgeBase()
    {
        settingsLogic.launchUserVoiceKnowledgeBase(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        settingsLogic = SettingsLogic.getInstance();

        ArrayList<SettingsListItem> items = settingsLogic.createSupportSettingsListItems(getActivity());
        // The adapter is built in onCreate, before any view exists, and attached in onViewCreated.
        // Resource 0 is never used because getView inflates its own layouts.
        listAdapter = new SettingsListAdapter(getActivity(), 0, items);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_support_layout, container, false);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
    {
        // Header rows are disabled, so only option rows reach this handler.
        SettingsListItem item = listAdapter.getItem(position);
        // Options other than these three do nothing.
        switch (item.getSettingsOption())
        {
            case SUGGEST_FEATURE:
                settingsLogic.launchUserVoiceForum(getActivity());
                break;
            case FAQ:
                launchKnowledgeBase();
                break;
            case CONTACT_US:
                launchContactUs();
                break;
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the host activity is an AppCompatActivity; any other host fails this cast.
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setTitle(R.string.Support);
            actionBar.setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
        }
        listView = (ListView) view.findViewById(R.id.list_view);
        listView.setOnItemClickListener(this);
        listView.setAdapter(listAdapter);
        setThemeValues(view);
    }

    @Override
    protected void setThemeValues(View view)
    {
        view.setBackgroundResource(ThemeUtils.getScreenBackgroundColor());
    }

    /**
     * Two row kinds: disabled headline rows and clickable option rows.
     */
    private class SettingsListAdapter extends ArrayAdapter<SettingsListItem>
    {
        private LayoutInflater inflater;
        private int textColor;
        private int clickableBackground;
        private int dividerColor;

        public SettingsListAdapter(Context context, int resource, List<SettingsListItem> objects)
        {
            super(context, resource, objects);
            this.inflater = LayoutInflater.from(context);
            // Resolved once here, while the headline text color is resolved on every getView call.
            textColor = getContext().getResources().getColor(ThemeUtils.getTitleColor());
            clickableBackground = ThemeUtils.getClickableBackgroundSelector();
            dividerColor = ThemeUtils.getDividerColor();
        }

        public boolean isHeader(int position)
        {
            // view type 0 marks a headline row
            return getItemViewType(position) == 0;
        }

        @Override
        public int getItemViewType(int position)
        {
            // Must return 0 or 1, since getViewTypeCount reports 2 and ListView needs types below
            // that count.
            return getItem(position).getListViewType();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            SettingsListItem settingsListItem = getItem(position);
            View viewRoot;
            // convertView is ignored, so every row is inflated fresh.
            if (isHeader(position))
            {
                viewRoot = inflater.inflate(R.layout.list_view_headline, parent, false);
                TextView navigationListItemTextView = (TextView) viewRoot.findViewById(R.id.text_view);
                View divider = viewRoot.findViewById(R.id.divider);
                navigationListItemTextView.setText(settingsListItem.getTitle());
                navigationListItemTextView.setTextColor(getContext().getResources().getColor(ThemeUtils.getNavigationDrawerTextColor()));
                divider.setBackgroundResource(dividerColor);
            }
            else
            {
                viewRoot = inflater.inflate(R.layout.settings_data_list_item, parent, false);
                TextView title = (TextView) viewRoot.findViewById(R.id.title_text_view);
                ImageView icon = (ImageView) viewRoot.findViewById(R.id.icon_image_view);

                title.setText(settingsListItem.getTitle());

                int imageResId = settingsListItem.getIcon();
                // An icon of -1 means the item has none, so the icon view is hidden and the title
                // keeps its space.
                if (imageResId == -1)
                {
                    icon.setVisibility(View.GONE);
                }
                else
                {
                    icon.setVisibility(View.VISIBLE);
                    icon.setImageResource(imageResId);
                    // Icons are tinted with the primary color; SRC_IN keeps only the icon shape.
                    icon.setColorFilter(SettingsLogic.getPrimaryColor(), PorterDuff.Mode.SRC_IN);
                }
                title.setTextColor(textColor);
                viewRoot.setBackgroundResource(clickableBackground);
            }
            return viewRoot;
        }

        @Override
        public boolean isEnabled(int pos)
        {
            // Headers are not selectable, so tapping them fires no click.
            return !isHeader(pos);
        }

        @Override
        public int getViewTypeCount()
        {
            return 2;
        }
    }
}
