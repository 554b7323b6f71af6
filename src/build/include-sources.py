#!/usr/bin/env python3
"""Links the source files that src/build/sources.txt lists into one folder, the compilers' source root.

Usage: include-sources.py BASEDIR OUTDIR main|test LIST [EXTRA_LIST ...]
A list: one path a line, relative to the project root: a folder (all its .kt and .java files,
recursively) or a file; a line starting with '-' leaves that folder or file out again; '#' comments.
Extra lists (same format) let a part try more files without touching the main lists; with 'test',
only their paths under src/test/ count, with 'main' only the others.
"""
import os
import sys

base, out, kind = sys.argv[1], sys.argv[2], sys.argv[3]
lists = [os.path.join(base, sys.argv[4])] + [p for p in sys.argv[5:] if p]
include, exclude = [], []
for n, lst in enumerate(lists):
    with open(lst) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if not line:
                continue
            path = line.lstrip("-").strip().rstrip("/")
            if n > 0 and path.startswith("src/test/") != (kind == "test"):
                continue
            (exclude if line.startswith("-") else include).append(path)

def excluded(rel):
    return any(rel == e or rel.startswith(e + "/") for e in exclude)

wanted = set()
for inc in include:
    path = os.path.join(base, inc)
    if os.path.isfile(path):
        if not excluded(inc):
            wanted.add(inc)
    elif os.path.isdir(path):
        for root, _, files in os.walk(path):
            for name in files:
                if name.endswith((".kt", ".java")):
                    rel = os.path.relpath(os.path.join(root, name), base)
                    if not excluded(rel):
                        wanted.add(rel)
    else:
        sys.exit("sources.txt: no such file or folder: " + inc)

present = set()
for root, _, files in os.walk(out):
    for name in files:
        present.add(os.path.relpath(os.path.join(root, name), out))
for rel in present - wanted:
    os.remove(os.path.join(out, rel))
for rel in wanted - present:
    link = os.path.join(out, rel)
    os.makedirs(os.path.dirname(link), exist_ok=True)
    os.symlink(os.path.abspath(os.path.join(base, rel)), link)
print(f"included {kind} sources: {len(wanted)} files")
