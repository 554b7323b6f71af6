/*
 * Shows the news screen: onCreate inflates its view binding, sets the root as content and passes
 * the binding to the base setupLayout with a true flag, while setupViews is empty.
 */
package com.telmerio.vls.app.news

import android.os.Bundle
import com.telmerio.vls.databinding.ActivityNewsBinding

class NewsActivity : NewsBaseActivity() {

    private lateinit var binding: ActivityNewsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityNewsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupLayout(binding, true)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
    }
}
