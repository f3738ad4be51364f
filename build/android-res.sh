#!/usr/bin/env bash
# The Android part of the Maven build (run by exec-maven-plugin at generate-sources):
#  1. copies src/main/java to target/src-main without the pom's build.excludes;
#  2. unpacks the AARs that maven-dependency-plugin copied: classes into target/classes
#     (test AARs into target/test-classes), res into target/aar/<name>/res, rewriting the
#     aapt2-only syntax that Debian's aapt (v1) rejects;
#  3. merges stubs/AndroidManifest.xml into the app manifest and runs aapt over src/main/res,
#     stubs/res and the AARs' res: R.java, a resource apk and R.txt;
#  4. writes the R classes of the library packages from R.txt, with the app's final ids;
#  5. writes com/android/tools/test_config.properties, which Robolectric reads.
set -euo pipefail
target=$1; framework=$2; excludes=$3
base=$(cd "$(dirname "$0")/.." && pwd)

# 1. sources
rm -rf "$target/src-main"
mkdir -p "$target/src-main"
cp -r "$base/src/main/java/." "$target/src-main/"
for f in $excludes; do rm -f "$target/src-main/$f"; done

# 2. AARs
mkdir -p "$target/classes" "$target/test-classes" "$target/aar"
unpack() { # aar, classes dir
  local aar=$1 out=$2 name dir
  name=$(basename "$aar" .aar); dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    if [ -d "$dir/res" ]; then
      # <id name="x"/> -> <item type="id" name="x"/>; no format on android: attrs in a styleable
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g'
      # ids that layouts name as @id/x before any @+id/x declares them
      local ids
      ids=$(grep -rhoE '@id/[A-Za-z0-9_]+' "$dir/res" 2>/dev/null | sed 's#@id/##' | sort -u || true)
      if [ -n "$ids" ]; then
        mkdir -p "$dir/res/values"
        { echo '<?xml version="1.0" encoding="utf-8"?><resources>'
          for i in $ids; do echo "<item type=\"id\" name=\"$i\"/>"; done
          echo '</resources>'; } > "$dir/res/values/aar_ids.xml"
      fi
    fi
    touch "$dir/.done"
  fi
  # unzip exits with 11 when a jar has no META-INF to leave out
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; fi
  # Kotlin finds the top-level functions of a jar (bundleOf, viewModelScope…) through its .kotlin_module
  if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" 'META-INF/*.kotlin_module' -d "$out" 2>/dev/null || true; fi
  if [ -d "$dir/libs" ]; then
    for j in "$dir"/libs/*.jar; do [ -f "$j" ] && { unzip -qo "$j" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; }; done
  fi
  return 0
}
ress=()
for aar in "$target"/aars/*.aar; do
  [ -f "$aar" ] || continue
  unpack "$aar" "$target/classes"
  d="$target/aar/$(basename "$aar" .aar)"
  [ -d "$d/res" ] && ress+=(-S "$d/res")
done
for aar in "$target"/aars-test/*.aar; do
  [ -f "$aar" ] || continue
  [ -f "$target/aars/$(basename "$aar")" ] && continue
  unpack "$aar" "$target/test-classes"
done

# 3. manifest and aapt
manifest="$target/AndroidManifest.xml"
if [ -f "$base/stubs/AndroidManifest.xml" ]; then
  awk -v stubs="$base/stubs/AndroidManifest.xml" '
    BEGIN { while ((getline l < stubs) > 0) {
              if (l ~ /<application/) { inapp = 1; continue }
              if (l ~ /<\/application>/) { inapp = 0; continue }
              if (inapp) app = app l "\n"
              else if (l ~ /<uses-permission/) perm = perm l "\n" } }
    /<application/ && perm != "" { printf "%s", perm; perm = "" }
    /<\/application>/ { printf "%s", app }
    { print }' "$base/src/main/AndroidManifest.xml" > "$manifest"
else
  cp "$base/src/main/AndroidManifest.xml" "$manifest"
fi
gen="$target/generated-sources/r"
rm -rf "$gen"; mkdir -p "$gen" "$target/res-apk"
resdirs=(-S "$base/src/main/res")
[ -d "$base/stubs/res" ] && resdirs+=(-S "$base/stubs/res")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$manifest" "${resdirs[@]}" "${ress[@]}" -I "$framework" \
  -J "$gen" -F "$target/res-apk/resources.ap_" --output-text-symbols "$target/res-apk"

# 4. R classes of the library packages, from R.txt
write_r() { # package, symbols file (lines "type name") or "" for every symbol
  local pkg=$1 symbols=$2 dir
  dir="$gen/${pkg//.//}"; mkdir -p "$dir"
  awk -v pkg="$pkg" -v symbols="$symbols" '
    BEGIN { if (symbols != "") while ((getline l < symbols) > 0) { split(l, p, " "); want[p[1] " " p[2]] = 1 } }
    { type = $2; name = $3
      if (symbols != "" && !((type " " name) in want)) next
      v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v)
      jt = ($1 == "int[]") ? "int[]" : "int"
      if (jt == "int[]") { gsub(/ /, "", v); v = "new int[]" v }
      out[type] = out[type] "    public static " (jt == "int" ? "final " : "") jt " " name " = " v ";\n" }
    END { print "/* Written by build/android-res.sh from the app R.txt. */"
          print "package " pkg ";\npublic final class R {"
          for (t in out) print "  public static final class " t " {\n" out[t] "  }"
          print "}" }' "$target/res-apk/R.txt" > "$dir/R.java"
}
for d in "$target"/aar/*/; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | sed 's/package="\(.*\)"/\1/')
  [ -n "$pkg" ] || continue
  awk '{ print $2 " " $3 }' "$d/R.txt" > "$d/R.symbols"
  write_r "$pkg" "$d/R.symbols"
done
# packages of the maker's libraries that stand in stubs/ (one per line), and the one
# PolicyActivity names: each gets an R with every symbol
while read -r pkg; do
  [ -n "$pkg" ] && write_r "$pkg" ""
done <<'PACKAGES'
com.sellevex.sound.tts
com.sellevex.premium.talkao
com.zenvafen.tripletranslator.premium
com.zenvafen.tipletranslator
com.danielstone.materialaboutlibrary
PACKAGES

# 5. Robolectric's configuration
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$manifest
android_resource_apk=$target/res-apk/resources.ap_
android_custom_package=com.zenvafen.tripletranslator
EOF
