package com.milavio.ui.activities;

import android.os.Bundle;

import com.milavio.R;

/**
 * The enrichment description (EnrichmentDescriptionFragment, placed by the layout) on a screen of
 * its own.
 */
public class EnrichDescriptionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enrich_description);
    }
}
