#!/usr/bin/env python3
"""part: content. Adds the content part's injectors to the hand-written components (run once, when the
screens join sources.txt): python3 src/build/content-wip/components.py faqs news newsdetail stats contents contact messages
(ContentBindings.java is in src/main/java/com/telmerio/vls/di/ now)."""
import sys, re
import os
B=os.environ.get('CB', os.path.join(os.path.dirname(os.path.abspath(__file__)), '../../main/java/com/telmerio/vls/'))
which=set(sys.argv[1:])  # subset of: faqs news newsdetail stats contents messages
def edit(p, a, b):
    s=open(p).read()
    if b.strip() and b in s: return
    assert a in s, (p, a)
    s=s.replace(a, b, 1)
    open(p,'w').write(s)
frag={'faqs':('        // com.telmerio.vls.app.faqs.FaqsFragmentInjector,\n','        com.telmerio.vls.app.faqs.FaqsFragmentInjector,\n',
 '''    @Override
    public void injectFragment(com.telmerio.vls.app.faqs.FaqsFragment fragment) {
        ContentBindings.injectFaqsFragment(app, fragment);
    }
'''),
 'news':('        // app.news.di.NewsFragmentInjector,\n','        app.news.di.NewsFragmentInjector,\n',
 '''    @Override
    public void injectFragment(com.telmerio.vls.app.news.NewsFragment fragment) {
        ContentBindings.injectNewsFragment(app, fragment);
    }
'''),
 'newsdetail':('        // newsdetail.NewsDetailFragmentInjector,\n','        news.detail.NewsDetailFragmentInjector,\n',
 '''    @Override
    public void injectFragment(com.telmerio.vls.app.news.details.NewsDetailFragment fragment) {
        ContentBindings.injectNewsDetailFragment(app, activityComponent.activity, fragment);
    }
'''),
 'stats':('        // app.statistics.inject.StatisticsFragmentMembersInjector,\n','        app.statistics.inject.StatisticsFragmentMembersInjector,\n',
 '''    @Override
    public void injectFragment(com.telmerio.vls.app.statistics.StatisticsFragment fragment) {
        ContentBindings.injectStatisticsFragment(app, fragment);
    }
'''),
 'contact':('        // contact.ContactFragmentInjector,\n','        // contact.ContactFragmentInjector,\n        contactus.ContactUsFragmentInjector,\n',
 '''    @Override
    public void injectFragment(com.telmerio.vls.app.contactus.ContactUsFragment fragment) {
        ContentBindings.injectContactUsFragment(app, fragment);
    }
'''),
 'contents':('        // support.SupportFragmentInjector,\n','        // support.SupportFragmentInjector,\n        app.contents.ContentsInjector,\n',
 '''    @Override
    public void injectInto(app.contents.ContentsDialogFragment target) {
        ContentBindings.injectContentsDialog(app, target);
    }
'''),
 'mail':('        // support.SupportFragmentInjector,\n','        // support.SupportFragmentInjector,\n        com.telmerio.vls.app.reclamation.EmailSendFragmentInjector,\n',
 '''    @Override
    public void injectEmailSendFragment(com.telmerio.vls.app.reclamation.EmailSendFragment fragment) {
        ContentBindings.injectEmailSendFragment(app, activityComponent.activity, fragment);
    }
'''),
}
for k,(a,b,m) in frag.items():
    if k not in which: continue
    edit(B+'BaseFragment2.java', a, b)
    s=open(B+'di/FragmentComponentImpl.java').read()
    if m not in s:
        edit(B+'di/FragmentComponentImpl.java', '    // --- part: content ---\n', '    // --- part: content ---\n\n'+m)
if 'faqs' in which:
    edit(B+'BaseActivity2.java','  // com.telmerio.vls.app.faqs.FaqsActivityInjector,\n','  com.telmerio.vls.app.faqs.FaqsActivityInjector,\n')
    m='''    @Override
    public void injectActivity(com.telmerio.vls.app.faqs.FaqsActivity activity) {
        ContentBindings.injectFaqsActivity(app, activity);
    }
'''
    s=open(B+'di/ActivityComponentImpl.java').read()
    if m not in s: edit(B+'di/ActivityComponentImpl.java','    // --- part: content ---\n','    // --- part: content ---\n\n'+m)
if 'messages' in which:
    edit(B+'BaseAuthenticatedView.java','        // com.telmerio.vls.app.messages.MessagesServiceInjector,\n','        com.telmerio.vls.app.messages.MessagesServiceInjector,\n')
    m='''    @Override
    public void inject(com.telmerio.vls.app.messages.MessagesService messagesService) {
        ContentBindings.injectMessagesService(app, messagesService);
    }
'''
    s=open(B+'di/ServiceComponentImpl.java').read()
    if m not in s: edit(B+'di/ServiceComponentImpl.java','    // --- part: content ---\n','    // --- part: content ---\n\n'+m)
print("ok", sorted(which))
